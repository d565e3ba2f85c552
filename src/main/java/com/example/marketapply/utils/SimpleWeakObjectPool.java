/*
 * Keeps a fixed-capacity stack of weak references to reusable objects, so cached objects can still
 * be garbage-collected while idle. put pushes onto the top until the array is full. get pops the
 * top and may return null if its referent was already collected. clearPool empties every slot and
 * resets the stack pointer.
 */
package com.example.marketapply.utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

public final class SimpleWeakObjectPool<T> {
    // 默认5个对象
    private WeakReference<T> [] objsPool;
    // 对象池大小
    private int size;
    // 当前指向可用对象堆栈指针
    private int curPointer = StratPointer;
    // 可用对象初始堆栈-1
    private static final int StratPointer = -1;



    public SimpleWeakObjectPool(int poolSize){
        size = poolSize;
        objsPool = (WeakReference<T>[]) Array.
                newInstance(WeakReference.class,poolSize);
    }

    // 默认对象池大小为5
    public SimpleWeakObjectPool(){
        this(5);
    }

    /**
     * 获取缓存对象，没有可用缓存则返回null
     */

    public synchronized T get() {
        T t = null;
        // 有可用对象
        if (curPointer != StratPointer &&
                curPointer <= objsPool.length) {
            // The slot is consumed even when the collector has already cleared the reference, so
            // null here can mean either an empty stack or a lost object.
            t = objsPool[curPointer].get();
            // 清除引用
            objsPool[curPointer] = null;
            curPointer--;
        }
        return t;
    }

    /**
     * 让出对象(如果对象池未满，即放进堆栈供复用)
     */

    public synchronized boolean put(T obj) {
        boolean flag = false;
        if (curPointer == StratPointer ||
                curPointer < objsPool.length - 1) {
            // Pre-increment moves the pointer to the next free slot before storing, so curPointer
            // indexes the top entry; with capacity 5, pushes fill slots 0 to 4, and a sixth put
            // finds curPointer 4, not below 4, and returns false.
            objsPool[++curPointer] = new WeakReference<T>(obj);
            flag = true;
        }
        return flag;
    }

    /**
     * 清空对象池
     */

    public void clearPool() {
        for (int i=0;i < objsPool.length; i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            // 清除引用
            objsPool[i] = null;
        }
        curPointer = StratPointer;
    }

    /**
     * 对象总数
     */
    public int size() {
        // Reports the array length, which is the capacity fixed at construction, not the number of
        // entries currently held.
        return null == objsPool ? 0 : objsPool.length;
    }

}
