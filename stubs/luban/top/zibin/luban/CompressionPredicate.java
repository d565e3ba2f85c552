/*
 * Small local replacement of Luban (top.zibin.luban), written for this app.
 */
package top.zibin.luban;

/**
 * Decides per file whether it is compressed: true compresses it, false passes it through as it is.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
