/*
 * Base binding for the activity_youtube layout, giving typed access to its YouTubePlayerView and
 * to the YouTubeActivity variable that the layout reads. The inflate overloads build the views and
 * the binding in one step, and bind wraps a view already inflated from activity_youtube. Overloads
 * without a component use DataBindingUtil's default one.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.YouTubeActivity;

public abstract class ActivityYoutubeBinding extends ViewDataBinding {

    @NonNull
    public final YouTubePlayerView youtubeView;

    @Bindable
    protected YouTubeActivity mYoutube;

    protected ActivityYoutubeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , YouTubePlayerView youtubeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.youtubeView = youtubeView;
    }

    /**
     * Supplied by the concrete subclass. getYoutube returns mYoutube, which is null until it is
     * assigned.
     */
    public abstract void setYoutube(@Nullable YouTubeActivity Youtube);

    @Nullable
    public YouTubeActivity getYoutube() {
        return mYoutube;
    }

    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // root supplies the layout params, and attachToRoot decides whether the inflated views are
        // also added to it.
        return (ActivityYoutubeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_youtube, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Same as passing a null root with attachToRoot false, so the caller attaches the returned
        // root view.
        return (ActivityYoutubeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_youtube, null, false, component);
    }
    public static ActivityYoutubeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityYoutubeBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityYoutubeBinding)bind(component, view, R.layout.activity_youtube);
    }
}
