/*
 * Screen that inflates activity_choose_caller_id with data binding. It hands the layout a new
 * CallerIdListAdapter and the activity-scoped ChooseCallerIdViewModel, then keeps the binding;
 * onCreate does nothing beyond this wiring.
 */
package com.torteren.app.newsettings.common.caller

import android.os.Bundle

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.databinding.ActivityChooseCallerIdBinding
import com.torteren.app.newsettings.common.ChooseCallerIdViewModel

class ChooseCallerIdActivity : PermissionsSupportActivity() {

    private lateinit var chooseCallerIdBinding: ActivityChooseCallerIdBinding
    /**
     * viewModels() creates this lazily and scopes it to the activity, so the same instance
     * survives configuration changes.
     */
    private val chooseCallerIdViewModel: ChooseCallerIdViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(DataBindingUtil.setContentView<ActivityChooseCallerIdBinding>(this,
                R.layout.activity_choose_caller_id)) {
            callerIdListAdapter = CallerIdListAdapter()
            chooseCallerIdViewModel = this@ChooseCallerIdActivity.chooseCallerIdViewModel
            chooseCallerIdBinding = this
        }
    }
}
