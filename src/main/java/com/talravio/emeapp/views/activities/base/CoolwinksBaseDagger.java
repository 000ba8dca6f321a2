/*
 * Base activity for Dagger-injected screens that use data binding with a view model. onCreate runs
 * the superclass first, then inflates the layout through data binding and binds the view model to
 * the subclass's variable id. After that it creates the disposable container that onDestroy
 * disposes. Subclasses supply the layout, the variable id and the view model, and can show or hide
 * a progress dialog and the soft keyboard.
 */
package com.talravio.emeapp.views.activities.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.viewmodels.BaseViewModel;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

public abstract class CoolwinksBaseDagger<T extends ViewDataBinding, V extends BaseViewModel> extends DaggerAppCompatActivity {
   private Dialog dialog;
   private CompositeDisposable mCompositeDisposable;
   private T mViewDataBinding;
   private V mViewModel;

   private void performDataBinding() {
      this.mViewDataBinding = DataBindingUtil.setContentView(this, this.getLayoutId());
      // A view model already held is kept; getViewModel is called only while none is set.
      V viewModel = this.mViewModel;
      if (viewModel == null) {
         viewModel = this.getViewModel();
      }

      this.mViewModel = viewModel;
      this.mViewDataBinding.setVariable(this.getBindingVariable(), this.mViewModel);
      // Setting the activity as lifecycle owner lets LiveData bound in the layout update the
      // views.
      this.mViewDataBinding.setLifecycleOwner(this);
   }

   public abstract int getBindingVariable();

   @LayoutRes
   public abstract int getLayoutId();

   public T getViewDataBinding() {
      return this.mViewDataBinding;
   }

   public CompositeDisposable getmCompositeDisposable() {
      return this.mCompositeDisposable;
   }

   public abstract V getViewModel();

   public V getmViewModel() {
      return this.mViewModel;
   }

   public void hideDialog() {
      if (this.dialog != null) {
         Helper.dismissProgressDialog(this.dialog);
      }

   }

   public void hideKeyboard() {
      // Hiding the keyboard needs a window token, which is taken from the focused view; with no
      // focus nothing happens.
      View currentFocus = this.getCurrentFocus();
      if (currentFocus != null) {
         InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
         if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
         }
      }

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.performDataBinding();
      // The container is created after binding, so getmCompositeDisposable returns null before
      // onCreate.
      this.mCompositeDisposable = new CompositeDisposable();
   }

   @Override
   public void onDestroy() {
      this.mCompositeDisposable.dispose();
      super.onDestroy();
   }

   public void showDialog() {
      this.dialog = Helper.showProgressDialog(this);
      this.dialog.show();
   }
}
