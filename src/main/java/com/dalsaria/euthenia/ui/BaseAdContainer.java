/*
 * Runs one ad from request to removal and reports each step to an optional listener. open or
 * openMuted confirm SDK availability, asynchronously when it is still unknown, and then show asks
 * the presenter for an ad of the configured type. onAdLoaded lets subclasses bind the ad and hands
 * it to the factory's policy builder, whose result reaches onAdReady; there the factory's view
 * controller creates the view, the binder fills it, and it is added to the parent group or the
 * activity content. Display callbacks and window detach then update the AdState shared with the
 * policy and post a teardown to the main executor that notifies the listener, releases the view
 * and policy, and drops the listener. Context, view and parent are held weakly, and most entry
 * points return early once the context is invalid or the state is finished.
 */
package com.dalsaria.euthenia.ui;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.dalsaria.euthenia.control.AdManager;
import com.dalsaria.euthenia.control.OnAdDisplayListener;
import com.dalsaria.euthenia.core.ad.builder.policy.PolicyBuilder;
import com.dalsaria.euthenia.core.ad.builder.policy.PolicyBuilderCallback;
import com.dalsaria.euthenia.core.ad.exception.AdException;
import com.dalsaria.euthenia.core.ad.load.AdLoadListener;
import com.dalsaria.euthenia.core.ad.model.AdState;
import com.dalsaria.euthenia.core.ad.model.AdType;
import com.dalsaria.euthenia.core.ad.model.view.AdViewCallback;
import com.dalsaria.euthenia.core.ad.policy.AdPolicy;
import com.dalsaria.euthenia.core.ad.remote.availability.AvailabilityCallback;
import com.dalsaria.euthenia.core.ad.remote.availability.SdkAvailability;
import com.dalsaria.euthenia.core.ad.remote.source.AdSource;
import com.dalsaria.euthenia.core.common.model.ad.AdInfo;
import com.dalsaria.euthenia.core.common.thread.pool.TaskExecutors;
import com.dalsaria.euthenia.ui.binder.CornerViewBinder;
import com.dalsaria.euthenia.ui.binder.ViewBinder;
import com.dalsaria.euthenia.ui.factory.AdViewFactory;
import com.dalsaria.euthenia.ui.presenter.AdPresenter;
import com.dalsaria.euthenia.ui.presenter.AdPresenterImpl;
import com.dalsaria.euthenia.ui.style.impl.CornerAdContainer;
import com.dalsaria.euthenia.ui.style.impl.FloatAdContainer;
import com.dalsaria.euthenia.ui.style.impl.FloatVideoAdContainer;
import com.dalsaria.euthenia.util.ContextUtils;
import com.dalsaria.euthenia.util.log.Logger;
import com.dangbeimarket.downloader.DownloadManager;

import java.lang.ref.WeakReference;

public abstract class BaseAdContainer<V extends View, M extends AdPolicy<AdInfo>>
        implements View.OnAttachStateChangeListener, AdViewCallback<V, M>
        , AdLoadListener, PolicyBuilderCallback<AdInfo, M>
        , IAdContainer  {

    private static final String TAG = "";

    @Nullable
    private OnAdDisplayListener adListener;

    /**
     * Policy received in onAdReady; it stays null until then, and releaseAdDisplay checks for that
     * before releasing.
     */
    protected M adDisplay;
    /**
     * Written by show: open passes true and openMuted passes false. On download start, only a true
     * value removes and detaches the view before the click is reported.
     */
    private boolean autoShow = true;
    protected AdPresenter presenter;
    protected WeakReference<Context> contextRef;
    protected String contextName;
    private AdType adType;
    /**
     * Weak, so a view the system has dropped reads as null, and removeAdView and detachView then
     * have nothing to act on.
     */
    private WeakReference<V> viewRef;
    protected WeakReference<ViewGroup> parentGroupRef;
    protected AdViewFactory<V, ? extends V, M, ? extends M> adViewFactory;
    /**
     * The one AdState this container marks at every step; isFinished on it is what stops callbacks
     * from acting after a teardown.
     */
    @NonNull
    protected AdState state;
    private CornerCallback cornerCallback;

    public BaseAdContainer(@NonNull Context context
            , @NonNull AdType adType
            , @NonNull AdSource presenterFactory
            , @NonNull AdViewFactory<V, ? extends V, M, ?> adViewFactory) {
        // Context is held weakly, so getContext may later return null; the callbacks check
        // ContextUtils.isValid before acting.
        this.contextRef = new WeakReference<>(context);
        this.adType = adType;
        this.contextName = context.getClass().getCanonicalName();
        this.presenter = new AdPresenterImpl(presenterFactory);
        // Registers this container with the presenter before any request can be made through show.
        this.presenter.attach(this);
        // The factory is bound before the state is created and marked, so the controller and
        // builder callbacks already point here when show runs.
        bindViewFactory(adViewFactory);
        state = new AdState();
        state.markCreated();
    }

    /**
     * Points the factory's view controller and policy builder at this container, so onAdReady and
     * the display callbacks arrive here. It is called from the constructor and can be called again
     * to switch factories.
     */
    public final void bindViewFactory(@NonNull AdViewFactory<V, ? extends V, M, ?> adViewFactory) {
        this.adViewFactory = adViewFactory;
        this.adViewFactory.getViewController().setCallback(this);
        this.adViewFactory.getPolicyBuilder().setCallback(this);
    }

    @Override
    public void setOnAdDisplayListener(@Nullable OnAdDisplayListener listener) {
        this.adListener = listener;
    }

    @Override
    @MainThread
    public void open() {
        // isAvailable yields a Boolean with three outcomes. Null means not yet known, so a check
        // runs and show(true) happens only in its callback; true shows at once; false reports an
        // error through handleError.
        if (null == SdkAvailability.isAvailable()) {
            SdkAvailability.check(new AvailabilityCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        show(true);
                    } else {
                        handleError(new AdException("euthenia sdk is unavailable!!!"));
                    }
                }
            });
        } else if (SdkAvailability.isAvailable()) {
            show(true);
        } else {
            handleError(new AdException("euthenia sdk is unavailable!!!"));
        }
    }

    @Override
    @MainThread
    public void openMuted() {
        // Same availability flow as open, but passes false to show, so a download start later
        // keeps the view in place.
        if (null == SdkAvailability.isAvailable()) {
            SdkAvailability.check(new AvailabilityCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        show(false);
                    } else {
                        handleError(new AdException("euthenia sdk is unavailable!!!"));
                    }
                }
            });
        } else if (SdkAvailability.isAvailable()) {
            show(false);
        } else {
            handleError(new AdException("euthenia sdk is unavailable!!!"));
        }
    }

    @Override
    @MainThread
    public void show(boolean autoShow) {
        // The exception message requires a new instance for each ad; a call after the state has
        // left created throws instead of requesting again.
        if (!state.isCreated()) {
            throw new AdException("The AdContainer CAN NOT be reused, please create a new AdContainer instance.");
        }
        // Stored before the request because the download-start path reads it much later.
        this.autoShow = autoShow;
        state.markRequesting();
        presenter.requestAd(adType);
    }

    @Override
    @MainThread
    public void close() {
        //释放资源
        if (!ContextUtils.isValid(getContext())) {
            return;
        }

        if (state.isFinished()) {
            return;
        }

        closeAd();
    }


    @Override
    public void setParentGroup(ViewGroup parentGroup) {
        // Held weakly; when it is unset or cleared, attachView and detachView fall back to the
        // activity's content view.
        parentGroupRef = new WeakReference<>(parentGroup);
    }

    /**
     * 请求广告成功回调
     *
     */
    @Override
    @MainThread
    public final void onAdLoaded(@Nullable AdInfo ad) {
        // Results that arrive after the context is gone or after a teardown are dropped.
        if (!ContextUtils.isValid(getContext())) {
            return;
        }
        if (state.isFinished()) {
            return;
        }

        try {
            // A null ad takes the same error path as a thrown exception, through the catch below.
            if (ad == null) {
                throw new AdException("no available advertisement");
            }

            // Subclasses bind first. If onBindAd throws, the state never becomes loaded and the
            // policy is not built.
            onBindAd(ad);
            state.markLoaded();

            // The built policy comes back through onAdReady, which creates and attaches the view.
            adViewFactory.getPolicyBuilder().build(ad);
        } catch (Throwable th) {
            handleError(th);
            Logger.error(TAG, th);
        }
    }

    /**
     * Hook that runs before the ad is marked loaded; any Throwable it throws aborts loading and is
     * reported through handleError.
     */
    protected void onBindAd(@NonNull AdInfo ad) throws Throwable {
        //子类可重写
    }


    @Override
    @MainThread
    public void onAdLoadError(Throwable t) {
        if (!ContextUtils.isValid(getContext())) {
            return;
        }
        if (state.isFinished()) {
            return;
        }
        handleError(t);
    }

    @Override
    @MainThread
    public void onAdReady(M policy) {
        try {
            Context context = getContext();
            if (!ContextUtils.isValid(context)) {
                return;
            }
            if (state.isFinished()) {
                return;
            }
            // The view controller must return a view; a null view becomes an AdException, which
            // the catch handles.
            V adView = adViewFactory.getViewController().createView(context);
            if (null == adView) {
                throw new AdException("BaseAdContainer::onCreateView can not be return null!");
            }

            // Registered before the view is attached, so onViewDetachedFromWindow can tear the ad
            // down if the view leaves the window while the ad is showing.
            adView.addOnAttachStateChangeListener(this);
            viewRef = new WeakReference<>(adView);

            //绑定点击按钮回调
            ViewBinder<V> viewBinder = adViewFactory.getViewBinder();
            // Only a CornerViewBinder receives the callback given to setCornerCallback; the
            // instanceof test is also false for null.
            if (viewBinder != null && viewBinder instanceof CornerViewBinder) {
                ((CornerViewBinder) viewBinder).setCornerCallback(cornerCallback);
            }

            adViewFactory.getViewBinder().bind(adView, policy);
            // Attaching throws for a non-Activity context or for a float video ad without a
            // RelativeLayout parent; the catch turns that into handleError.
            attachView(context, adView, getParentGroup());
            // adDisplay is assigned only after the view is attached, so a failure above leaves it
            // null and releaseAdDisplay skips it.
            adDisplay = policy;
            adDisplay.setState(state);//设置状态对象，用于改变广告状态
            //生命周期回调
            adViewFactory.getViewController().bind(adView, adDisplay);
        } catch (Throwable th) {
            handleError(th);
            Logger.error(TAG, th);
        }
    }


    /**
     * 请求广告失败回调
     */
    @Override
    @AnyThread
    public void onAdError(Throwable t) {
        if (!ContextUtils.isValid(getContext())) {
            return;
        }

        if (state.isFinished()) {
            return;
        }

        handleError(t);
    }

    /**
     * 广告展示到前台
     */
    @Override
    public void onTargetBind(V view, M adDisplay) {
        //逻辑绑定
        state.markBound();//广告展示到前台
        // markBound runs before these guards, so binding is recorded even when the rest of the
        // method is skipped.
        if (!ContextUtils.isValid(getContext())) {
            return;
        }
        if (state.isFinished()) {
            Logger.debug(TAG, "[onTargetBind]The adDisplay is already " + state.getStatus());
            return;
        }
        // onAdShown is posted rather than called, so it may run after the presenter bind below.
        TaskExecutors.MAIN.post(new Runnable() {
            @Override
            public void run() {
                dispatchAdShow();
            }
        });
        // The presenter bind made here is undone by unbindAd in the teardown that onAdPause
        // starts.
        bindPresenterSilently();
        // Float and corner containers share one AdManager showing flag: it is set here and cleared
        // on display failure, download start, skip and pause.
        if (isFloatOrCorner()) {
            AdManager.getInstance().setAdShowing(true);
        }
    }

    /**
     * 广告展示失败回调
     */
    @Override
    public void onAdFailed(Throwable t) {
        if (!ContextUtils.isValid(getContext())) {
            return;
        }

        if (state.isFinished()) {
            return;
        }

        if (isFloatOrCorner()) {
            AdManager.getInstance().setAdShowing(false);
        }
        handleError(t);
    }


    @Override
    public void onDownloadStart(String packageName) {
        if (!ContextUtils.isValid(getContext())) {
            return;
        }
        if (state.isFinished()) {
            return;
        }

        if (isFloatOrCorner()) {
            AdManager.getInstance().setAdShowing(false);
            // For these styles the downloader's task list is also cleared when a download starts
            // from the ad.
            DownloadManager.getInstance(getContext()).clearTasks();
        }
        handleDownloadStart();
    }

    /**
     * 广告跳过其他
     */
    @Override
    public void onAdSkip() {
        if (!ContextUtils.isValid(getContext())) {
            return;
        }
        if (state.isFinished()) {
            return;
        }
        if (isFloatOrCorner()) {
            AdManager.getInstance().setAdShowing(false);
        }
        // skipAd marks the state skipped and posts the teardown that reports onAdSkipped.
        skipAd();
    }

    /**
     * 广告暂停
     */
    @Override
    public void onAdPause() {
        if (!ContextUtils.isValid(getContext())) {
            return;
        }
        if (state.isFinished()) {
            return;
        }
        if (isFloatOrCorner()) {
            AdManager.getInstance().setAdShowing(false);
        }
        // resumeAd marks the state paused, unbinds the presenter and tears the view down before
        // reporting onAdResumed.
        resumeAd();
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        //不做任何操作，原因：逻辑在 onTargetBind()正式绑定
    }


    /**
     * Checks run in order: null context, non-Activity context, null view, then a VIDEO_FLOAT ad
     * whose parent is not a RelativeLayout. A null parent fails that last check because null is
     * never an instance, so a float video ad needs setParentGroup with a RelativeLayout.
     */
    protected void attachView(@Nullable Context context, @Nullable V view, @Nullable ViewGroup parentGroup) throws Throwable {
        if (null == context) {
            throw new AdException("Context is null");
        }

        if (!(context instanceof Activity)) {
            throw new AdException("Context is not a Activity context");
        }

        if (null == view) {
            throw new AdException("view is null");
        }

        if (adType == AdType.VIDEO_FLOAT
                && !(parentGroup instanceof RelativeLayout)) {
            throw new AdException("FloatAd ParentView must be RelativeLayout");
        }

        // Without a parent group, the view goes into the activity's android.R.id.content
        // container.
        ViewGroup goalGroup = parentGroup == null ? (ViewGroup) ((Activity) context).findViewById(android.R.id.content) : parentGroup;
        addViewToGroup(goalGroup, view);
    }


    private void addViewToGroup(@NonNull ViewGroup goalGroup, @NonNull V view) throws Throwable {
        // A view still inside another ViewGroup is removed from it first, because addView on a
        // view that already has a parent throws IllegalStateException; any other kind of
        // ViewParent is rejected.
        ViewParent originViewParent = view.getParent();
        if (originViewParent == null) {
            goalGroup.addView(view);
        } else if (originViewParent instanceof ViewGroup) {
            ((ViewGroup) originViewParent).removeView(view);
            goalGroup.addView(view);
        } else {
            throw new AdException("[BaseAdContainer]attachToWindow error, ad view originViewParent: " + originViewParent + ", ad view: " + view);
        }
    }


    /**
     * Never throws: null or non-Activity input returns false and any failure is logged, so the
     * release and listener steps after it in the teardown runnables still run.
     */
    protected boolean detachView(@Nullable Context context, @Nullable V view, @Nullable ViewGroup parentGroup) {
        if (null == context || null == view) {
            return false;
        }
        if (!(context instanceof Activity)) {
            return false;
        }

        try {
            if (parentGroup == null) {
                ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).removeView(view);
            } else {
                parentGroup.removeView(view);
            }
            return true;
        } catch (Throwable th) {
            Logger.error(TAG, th);
        }

        return false;
    }


    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Removing the view from its window while the ad is showing counts as completion, and the
        // listener gets onAdCompleted through detachAd.
        if (state.isShowing()) {
            detachAd();
        }
    }


    private void handleDownloadStart() {
        // As in every teardown below, the state is marked at once on the calling thread, while the
        // view and listener work is posted to the main executor.
        state.markDownloadStarted();
        TaskExecutors.MAIN.post(new Runnable() {

            @Override
            public void run() {

                // With autoShow false, as from openMuted, the view stays in place and only the
                // click is reported before the listener is dropped.
                if (autoShow) {//自动
                    removeAdView();
                    detachView(getContext(), getAdView(), getParentGroup());
                    releaseAdDisplay();
                }

                dispatchAdClick();
                clearListener();
            }
        });
    }

    /**
     * On the main executor, the listener is notified, the controller releases the view, the view
     * is detached, the policy is released and the listener is cleared; detachAd, handleError and
     * skipAd follow the same order.
     */
    private void closeAd() {
        state.markClosed();
        TaskExecutors.MAIN.post(new Runnable() {

            @Override
            public void run() {
                dispatchAdStart();
                removeAdView();
                detachView(getContext(), getAdView(), getParentGroup());
                releaseAdDisplay();
                clearListener();
            }
        });
    }

    private void detachAd() {
        state.markDetached();
        TaskExecutors.MAIN.post(new Runnable() {

            @Override
            public void run() {
                dispatchAdComplete();
                removeAdView();
                detachView(getContext(), getAdView(), getParentGroup());
                releaseAdDisplay();
                clearListener();
            }
        });
    }


    /**
     * Load, build, attach and display failures in this class all end here, so the listener's
     * onAdError is the failure signal and the container then tears itself down.
     */
    private void handleError(Throwable th) {
        state.markError();
        TaskExecutors.MAIN.post(new Runnable() {

            @Override
            public void run() {
                dispatchAdError(th);
                removeAdView();
                detachView(getContext(), getAdView(), getParentGroup());
                releaseAdDisplay();
                clearListener();
            }
        });
    }

    private void skipAd() {
        state.markSkipped();
        TaskExecutors.MAIN.post(new Runnable() {

            @Override
            public void run() {
                dispatchAdSkip();
                removeAdView();
                detachView(getContext(), getAdView(), getParentGroup());
                releaseAdDisplay();
                clearListener();
            }
        });
    }

    private void resumeAd() {
        state.markPaused();
        TaskExecutors.MAIN.post(new Runnable() {

            @Override
            public void run() {
                // Runs before the release steps because the presenter was bound in onTargetBind.
                // Unlike the other teardowns, the listener is notified only after cleanup.
                unbindAd();
                removeAdView();
                detachView(getContext(), getAdView(), getParentGroup());
                releaseAdDisplay();
                dispatchAdResume();
                clearListener();
            }
        });
    }

    private void unbindAd() {
        presenter.unbind(adDisplay);
    }

    private void bindPresenterSilently() {//沉默订阅
        presenter.bind(adDisplay, false);
    }


    /**
     * Releases through the factory's policy builder; a failure is only logged, so the teardown
     * continues.
     */
    private void releaseAdDisplay() {
        PolicyBuilder<? extends M> policyBuilder = adViewFactory.getPolicyBuilder();
        if (adDisplay != null) {
            try {
                policyBuilder.release(adDisplay);
            } catch (Throwable th) {
                Logger.error(TAG, th);
            }
        }
    }

    /**
     * The controller releases the view while it may still be attached; detachView removes it from
     * its parent afterwards.
     */
    private void removeAdView() {
        V view = getAdView();
        if (null != view) {
            try {
                adViewFactory.getViewController().release(view);
            } catch (Throwable th) {
                Logger.error(TAG, th);
            }
        }
    }


    /**
     * Dropping the listener ends all notifications for this instance, which cannot be shown again.
     */
    private void clearListener() {
        this.adListener = null;
    }

    @Nullable
    private V getAdView() {
        // Returns null both when no view was created yet and when the weak reference has been
        // cleared.
        return viewRef == null ? null : viewRef.get();
    }


    @Nullable
    private Context getContext() {
        // Null here makes the ContextUtils.isValid guards and the null checks in attachView and
        // detachView take their early exits.
        return this.contextRef == null ? null : this.contextRef.get();
    }

    @Nullable
    private ViewGroup getParentGroup() {
        // Null sends attachView and detachView to the activity's content view, but makes a
        // VIDEO_FLOAT attach fail.
        return this.parentGroupRef == null ? null : this.parentGroupRef.get();
    }

    @Override
    public boolean isLoaded() {
        // Read from the AdState that is also handed to the policy, so the policy's state changes
        // show up here too.
        return state.isLoaded();
    }

    @Override
    public boolean isDisplayed() {
        return state.isDisplayed();
    }


    @MainThread
    private void dispatchAdShow() {
        // Each dispatch helper does nothing when no listener was set or it has already been
        // cleared.
        if (null != adListener) {
            adListener.onAdShown();
        }
    }


    @MainThread
    private void dispatchAdError(Throwable th) {
        if (null != adListener) {
            adListener.onAdError(th);
        }
    }

    @MainThread
    private void dispatchAdClick() {
        if (null != adListener) {
            adListener.onAdClicked();
        }
    }


    @MainThread
    private void dispatchAdStart() {
        if (null != adListener) {
            adListener.onAdStarted();
        }
    }


    @MainThread
    private void dispatchAdComplete() {
        if (null != adListener) {
            adListener.onAdCompleted();
        }
    }


    @MainThread
    private void dispatchAdSkip() {
        if (null != adListener) {
            adListener.onAdSkipped();
        }
    }


    @MainThread
    private void dispatchAdResume() {
        if (null != adListener) {
            adListener.onAdResumed();
        }
    }

    @Override
    public void setCornerCallback(CornerCallback cornerCallback) {
        // Throws AdException for any container that is not a CornerAdContainer, so only corner ads
        // can supply the callback that onAdReady passes to a CornerViewBinder.
        if (!(this instanceof CornerAdContainer)) {
            throw new AdException("只有角标广告支持此方法");
        }
        this.cornerCallback = cornerCallback;
    }

    private boolean isFloatOrCorner() {
        // The style is decided by runtime subclass, and these three styles are the ones that
        // update the shared AdManager showing flag.
        return this instanceof FloatAdContainer || this instanceof FloatVideoAdContainer
                || this instanceof CornerAdContainer;
    }
}
