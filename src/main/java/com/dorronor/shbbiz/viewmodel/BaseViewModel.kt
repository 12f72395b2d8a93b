/*
 * Base for the app's ViewModels: subclasses add Rx subscriptions through register, and all of them
 * are disposed when the ViewModel is cleared. It also holds a tip LiveData for messages.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    fun register(subscription: Disposable) {
        mCompositeDisposable.add(subscription)
    }

    val tip = MutableLiveData<String>()

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.clear()
    }

}
