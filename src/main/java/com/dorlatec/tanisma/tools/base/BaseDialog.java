/*
 * Base class for bottom sheet dialogs: subclasses supply the content view and an init step, and
 * this class wraps them in a Material BottomSheetDialog. The constructor builds the dialog at
 * once, and show() applies the stored state and then calls init(). The fluent setters store a
 * value, and most of them re-apply every setting to the live dialog immediately. A shared callback
 * reads the locked and hideWhenCollapse flags whenever the sheet changes state, so those two
 * setters take effect on the next drag rather than at once.
 */
package com.dorlatec.tanisma.tools.base;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public abstract class BaseDialog {

    private Context context;
    private View view;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * State applied on every show(); the default is fully expanded.
     */
    private int state = BottomSheetBehavior.STATE_EXPANDED;
    private int peekHeight = 800;
    /**
     * Cancelable also controls whether the sheet can be swiped to hidden; locked pins the sheet
     * expanded.
     */
    private boolean cancelable = false, hideWhenCollapse = true, locked;
    private int backgroundColor = Color.TRANSPARENT;

    public abstract void init();

    /**
     * configure() calls the abstract onCreateView during construction, so that method runs before
     * any field initializers of the subclass.
     */
    public BaseDialog(Context context) {
        this.context = context;
        configure();
    }

    public BaseDialog(Context context, int state) {
        this.context = context;
        this.state = state;
        configure();
    }


    protected abstract View onCreateView(LayoutInflater inflater);

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A locked sheet skips all hide handling below.
            if (locked) {
                // keep a locked sheet expanded when the user starts dragging it
                if (newState == BottomSheetBehavior.STATE_DRAGGING) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            // With the default hideWhenCollapse, dragging the sheet down to its peek height
            // dismisses it.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED && hideWhenCollapse) {
                hide();
            }
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                hide();
            }
            Log.e("TAG", "onStateChanged: " + state);
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            Log.e("TAG", "onSlide: " + state + " " + slideOffset);
            // An offset of -1 means the sheet has slid fully out of view, so the dialog is
            // dismissed without waiting for the state change.
            if (slideOffset == -1) {
                bottomSheetDialog.dismiss();
            }
        }
    };

    /**
     * Re-applies every stored setting. It needs configure() to have built the dialog, so it fails
     * if the context was null.
     */
    private void configureUI() {
        bottomSheetBehavior.setPeekHeight(peekHeight);
        bottomSheetBehavior.setState(state);
        bottomSheetDialog.setCancelable(cancelable);
        bottomSheetBehavior.setHideable(cancelable);
        ((View) view.getParent()).setBackgroundColor(backgroundColor);
        try {
            Window window = bottomSheetDialog.getWindow();
            Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configure() {
        // With a null context nothing is built, and later calls to show() or the setters then hit
        // null fields.
        if (context == null) return;
        view = onCreateView(LayoutInflater.from(context));
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);
        // The behaviour is attached to the container created by setContentView, which is why this
        // line must follow it.
        bottomSheetBehavior = BottomSheetBehavior.from(((View) view.getParent()));
        bottomSheetDialog.setCancelable(cancelable);
        bottomSheetBehavior.setHideable(cancelable);
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        Window window = bottomSheetDialog.getWindow();
        Objects.requireNonNull(window).setDimAmount(.5f);
    }

    protected void hideKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void show() {
        bottomSheetDialog.show();
        // The state is set after show() so that it applies to the sheet now on screen; init() then
        // runs on every show, not only the first.
        bottomSheetBehavior.setState(state);
        init();
    }

    public void hide() {
        // dismiss() follows hide() so that the dialog is fully closed rather than only hidden.
        bottomSheetDialog.hide();
        bottomSheetDialog.dismiss();
    }

    public View getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Takes effect immediately through configureUI(), as do the cancelable, colour and peek height
     * setters.
     */
    public BaseDialog setState(int state) {
        this.state = state;
        configureUI();
        return this;
    }


    /**
     * Only stores the flag; the sheet callback reads it on the next state change.
     */
    public BaseDialog setLock(boolean locked){
        this.locked = locked;
        return this;
    }


    public BaseDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        this.configureUI();
        return this;
    }

    /**
     * Like setLock, only stores the flag for the callback and leaves the live dialog untouched.
     */
    public BaseDialog setHideWhenCollapse(boolean hideWhenCollapse) {
        this.hideWhenCollapse = hideWhenCollapse;
        return this;
    }

    public BaseDialog setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        configureUI();
        return this;
    }

    public BaseDialog setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        configureUI();
        return this;
    }

}
