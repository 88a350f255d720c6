/*
 * Concrete ad container that adds no behaviour of its own, so the whole request, display and
 * teardown flow comes from BaseAdContainer.
 */
package com.dalsaria.euthenia.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalsaria.euthenia.core.ad.model.AdType;
import com.dalsaria.euthenia.core.ad.policy.AdPolicy;
import com.dalsaria.euthenia.core.ad.remote.source.AdSource;
import com.dalsaria.euthenia.core.common.model.ad.AdInfo;
import com.dalsaria.euthenia.ui.factory.AdViewFactory;

public class AdContainer<V extends View, M extends AdPolicy<AdInfo>> extends BaseAdContainer<V, M> {

    /**
     * Passes all four arguments straight to the base constructor, which wires this container into
     * the presenter, view controller and policy builder.
     */
    public AdContainer(@NonNull Context context
            , @NonNull AdType adType
            , @NonNull AdSource presenterFactory
            , @NonNull AdViewFactory<V, ?, M, ?> adViewFactory) {
        super(context, adType, presenterFactory, adViewFactory);
    }


}
