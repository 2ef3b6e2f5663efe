/*
 * Runs suspend work on the Default, IO or Main dispatcher, in a scope picked by overload: a
 * ViewModel's viewModelScope, an activity's or fragment's lifecycleScope, or GlobalScope when only
 * the lambda is passed. Each function returns the launched Job so callers can join or cancel it.
 * Owner-bound work is cancelled with its owner's scope, while GlobalScope work is not tied to any
 * owner.
 */
package com.belviria.common.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object AsyncTaskUtil {
    // Tasks launched in GlobalScope cancel their own coroutine once the work has finished.
    fun executeComputeIntensiveTask(viewModel: ViewModel, work: suspend () -> Unit): Job = viewModel.viewModelScope.launch(Dispatchers.Default) {
        work()
    }
    fun executeIOIntensiveTask(work: suspend () -> Unit): Job = GlobalScope.launch(Dispatchers.IO) {
        work()
        // Reached only when work returns normally; if work throws, the exception ends the
        // coroutine first.
        cancel()
    }
    /**
     * Main runs work on the UI thread, so blocking calls inside it stall the screen.
     */
    fun executeMainIntensiveTask(viewModel: ViewModel, work: suspend () -> Unit): Job = viewModel.viewModelScope.launch(Dispatchers.Main) {
        work()
    }

    /**
     * lifecycleScope is cancelled once the activity is destroyed.
     */
    fun executeComputeIntensiveTask(activity: AppCompatActivity, work: suspend () -> Unit): Job = activity.lifecycleScope.launch(Dispatchers.Default) {
        work()
    }
    fun executeIOIntensiveTask(viewModel: ViewModel, work: suspend () -> Unit): Job = viewModel.viewModelScope.launch(Dispatchers.IO) {
        work()
    }
    fun executeMainIntensiveTask(activity: AppCompatActivity, work: suspend () -> Unit): Job = activity.lifecycleScope.launch(Dispatchers.Main) {
        work()
    }

    fun executeComputeIntensiveTask(fragment: Fragment, work: suspend () -> Unit): Job = fragment.lifecycleScope.launch(Dispatchers.Default) {
        work()
    }
    fun executeIOIntensiveTask(activity: AppCompatActivity, work: suspend () -> Unit): Job = activity.lifecycleScope.launch(Dispatchers.IO) {
        work()
    }
    fun executeMainIntensiveTask(fragment: Fragment, work: suspend () -> Unit): Job = fragment.lifecycleScope.launch(Dispatchers.Main) {
        work()
    }

    /**
     * With no owner, this Job keeps running past any screen until it finishes or the caller
     * cancels it.
     */
    fun executeComputeIntensiveTask(work: suspend () -> Unit): Job = GlobalScope.launch(Dispatchers.Default) {
        work()
        cancel()
    }
    fun executeIOIntensiveTask(fragment: Fragment, work: suspend () -> Unit): Job = fragment.lifecycleScope.launch(Dispatchers.IO) {
        work()
    }
    fun executeMainIntensiveTask(work: suspend () -> Unit): Job = GlobalScope.launch(Dispatchers.Main) {
        work()
        cancel()
    }
}
