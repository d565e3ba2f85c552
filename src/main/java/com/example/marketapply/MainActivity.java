/*
 * Hosts four bottom tabs in one container. Each tab's fragment is created the first time that tab
 * is chosen, and after that it is only shown or hidden. After the activity is recreated, fragments
 * are found again by the tag "tab" plus the index. onCreate reopens the saved tab, or tab 0 on a
 * fresh start. initViews wires the tab clicks, sets up the full-screen picture viewer and the
 * "images_through" event that opens it, and sends the push registration id. The activity is also
 * the viewer's loader and hands each picture to Glide.
 */
package com.example.marketapply;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.Const;
import com.example.marketapply.common.SPKey;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.PerfectInfoBean;
import com.example.marketapply.ui.home.fragment.FragmentHome;
import com.example.marketapply.ui.mine.fragment.FragmentMine;
import com.example.marketapply.ui.news.fragment.FragmentNews;
import com.example.marketapply.ui.square.fragment.FragmentSquare;
import com.example.marketapply.utils.AppUtils;
import com.example.marketapply.utils.FileUtils;
import com.example.marketapply.utils.GlideSimpleTarget;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;

/**
 * Main screen: a bottom bar with the four tabs Home, News, Square and Mine. The current tab is kept
 * under Const.HOME_CURRENT_TAB_POSITION. It sends the push registration id when it differs from the
 * one login stored, and shows the square's pictures posted as "images_through".
 */
public class MainActivity extends BaseAppCompatActivity implements ImageWatcher.Loader {

    /**
     * Tab labels in tab order. An index into this array is the tab position used by fragments,
     * newTab and the saved state, so these four must stay in the same order.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_news, R.id.tv_tab_square, R.id.tv_tab_mine};
    /**
     * One slot per tab, filled on first show or from the fragment manager by tag. Null means that
     * tab has no fragment yet.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * Starts at -1 so the first showTab call never matches and always builds the screen. After
     * that it turns a tap on the current tab into a no-op.
     */
    private int currentTab = -1;
    /**
     * Full-screen picture viewer, set in initViews and opened by the images_through event.
     */
    ImageWatcher imageWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved index is used. Bundle.getInt gives 0 for a missing key, so home
        // is the fallback.
        showTab(savedInstanceState == null ? 0 : savedInstanceState.getInt(Const.HOME_CURRENT_TAB_POSITION));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The lambda needs an effectively final value, so each listener captures its own copy
            // of the index.
            final int position = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(position));
        }
        imageWatcher = findViewById(R.id.imageWatcher);
        imageWatcher.setTranslucentStatus(FileUtils.calcStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setLoader(this);
        // The square posts its pictures joined by "," with the tapped position appended, or one url.
        mRxManager.on("images_through", (String images) -> {
            // The greedy (.*\D) takes everything up to the last non-digit and (\d+) takes the
            // trailing digits. For example, "a.jpg,b.jpg2" gives the urls "a.jpg,b.jpg" and index
            // 2. Without trailing digits the whole string is split and the viewer opens at 0.
            Matcher matcher = Pattern.compile("(.*\\D)(\\d+)").matcher(images);
            boolean positioned = matcher.matches();
            List<Uri> uris = new ArrayList<>();
            // Splitting the url part on commas gives one Uri per picture, in posted order.
            for (String url : (positioned ? matcher.group(1) : images).split(",")) {
                uris.add(Uri.parse(url));
            }
            imageWatcher.show(uris, positioned ? Integer.parseInt(matcher.group(2)) : 0);
        });
        // Called on every initViews. sendJpushId's own checks decide whether a request is made.
        sendJpushId();
    }

    private void showTab(int position) {
        if (position == currentTab) {
            return;
        }
        // All hides and shows for this switch go into one transaction, so the change applies at
        // once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // After recreation the fragment manager already holds fragments under these tags.
                // Looking them up first keeps a second copy from being added.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            // Only the selected tab is created here. Other tabs stay unbuilt until they are first
            // chosen.
            if (i == position && fragments[i] == null) {
                fragments[i] = newTab(i);
                transaction.add(R.id.fl_main_content, fragments[i], "tab" + i);
            }
            // Fragments are hidden rather than removed, so each tab keeps its views and state
            // across switches.
            if (fragments[i] != null) {
                if (i == position) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == position ? 0xFF2C72C8 : 0xFFB4B4B4);
        }
        // commitAllowingStateLoss lets a switch go through even after state has been saved. If the
        // activity is then recreated, that switch can be lost.
        transaction.commitAllowingStateLoss();
        // Set after the commit so the guard at the top sees the tab that is now shown.
        currentTab = position;
    }

    private Fragment newTab(int position) {
        // Positions follow TAB_IDS: 1 is news, 2 is square and 3 is mine. 0 and any other value
        // give home.
        switch (position) {
            case 1:
                return new FragmentNews();
            case 2:
                return new FragmentSquare();
            case 3:
                return new FragmentMine();
            default:
                return new FragmentHome();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the shown tab so onCreate can reopen it after recreation.
        outState.putInt(Const.HOME_CURRENT_TAB_POSITION, currentTab);
    }

    /**
     * 发送jpushId: only when logged in and the receiver's id differs from the one login stored.
     */
    private void sendJpushId() {
        final String regId = SharePreUtils.getRegistrationId(SPKey.REGISTRATIONID, mContext);
        // Skips the request when no user is logged in, when there is no id, or when the id equals
        // the one saved after the last accepted send. So an unchanged id is sent only once.
        if (!AppUtils.isLoginUser(mContext) || TextUtils.isEmpty(regId)
                || regId.equals(SharePreUtils.getStringUserInfo(mContext, "login_return_regid"))) {
            return;
        }
        RetrofitManager mRetrofitManager = RetrofitManager.getInstance(5, 1);
        mRetrofitManager.setContext(mContext);
        // The subscription is cut when the activity is destroyed, so a late reply does not reach a
        // dead screen.
        mRetrofitManager.sendJpushId(regId)
                .compose(RxSchedulers.<PerfectInfoBean>defaultSchedulers())
                .compose(this.<PerfectInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<PerfectInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed send saves nothing, so the check above lets a later initViews
                        // try again.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PerfectInfoBean perfectInfoBean) {
                        // The code is compared as text, so only 200 counts as success. Only then
                        // is the id recorded as sent.
                        if ("200".equals(String.valueOf(perfectInfoBean.getCode()))) {
                            SharePreUtils.saveStringUserInfo(mContext, "login_return_regid", regId);
                        }
                    }
                });
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // Loads the picture as a bitmap and gives it to the viewer through the callback that
        // GlideSimpleTarget wraps.
        Glide.with(context).asBitmap().load(uri.toString()).into(new GlideSimpleTarget(lc));
    }
}
