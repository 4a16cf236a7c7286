/*
 * Shows the paged list of stored conversations for the current extension and keeps it in step with
 * the server. getData reads pages of PAGE_SIZE rows from MMSDatabase off the main thread, while
 * ConversationListRequest fetches from the network. EventBus ContactModified events reload the
 * list and, when isApiRequestCompleted is set, stop the refresh spinner. The shared static
 * isApiCalled flag decides whether an empty local page shows the no-data text or leaves the
 * spinner running. A debounced search box swaps the list for filtered results and back, and
 * deletes go through a confirm dialog and a ConversationDeleteEvent that removes the row by
 * position.
 */
package com.torteren.app.mms

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.example.swipedeletelibrary.SwipeLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torteren.app.Adapter.MMSAdapter
import com.torteren.app.ErrorLogger
import com.torteren.app.Extra.Constants
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.MMSInterface
import com.torteren.app.Network.VolleyRequest
import com.torteren.app.R
import com.torteren.app.UI.Contacts.ContactsActivity
import com.torteren.app.core.BaseFragment
import com.torteren.app.mms.database.MMSDatabase
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity
import com.torteren.app.mms.models.ConversationDeleteEvent
import com.torteren.app.mms.models.Items
import com.torteren.app.mms.utils.RxSearchObservable
import com.torteren.app.mms.utils.WrapContentLinearLayoutManager
import com.torteren.app.model.ContactModified
import com.torteren.app.utils.NotificationHelper

import de.greenrobot.event.EventBus

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

class MMSFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, MMSAdapter.CallBackMMSAdapter {

    /**
     * Set in onAttach by casting the host context, so a host that does not implement MMSInterface
     * fails with ClassCastException.
     */
    lateinit var collapse: MMSInterface
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds the page-load subscriptions and is passed to ConversationListRequest. onDestroy clears
     * it, and notifyOnExtensionChange disposes and replaces it.
     */
    var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * The current search subscription, captured in observerSearch.onSubscribe and released by
     * clearSearchDisposable.
     */
    var disposable: Disposable? = null
    var searchItem: MenuItem? = null
    var searchView: SearchView? = null

    /**
     * While true, the scroll listener stops paging, so search results are never extended with
     * unfiltered pages.
     */
    var isSearch = false
    var itemCount = 0
    var mMMSAdapter: MMSAdapter? = null
    lateinit var mmsDatabase: MMSDatabase
    var mMMSRecyclerView: RecyclerView? = null
    var composeButton: FloatingActionButton? = null
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    var noDataTextView: TextView? = null
    /**
     * Set when a delete is confirmed. It lets getData wipe the list when a first-page reload comes
     * back empty, and it is reset then or when a completed-request event arrives.
     */
    var isDeletingConversation = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        collapse = context as MMSInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // greenrobot EventBus rejects registering the same subscriber twice, so the check keeps a
        // recreated fragment from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Retaining the instance keeps fields such as the adapter across configuration changes.
        // onFragmentVisible then leaves search mode and reloads page one.
        retainInstance = true
        onFragmentVisible()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host must be ContactsActivity, otherwise this cast throws.
        val messagingContactsActivity = activity as ContactsActivity
        messagingContactsActivity.showToolbar()
        val view = inflater.inflate(R.layout.mms_screen, container, false)
        mMMSRecyclerView = view.findViewById(R.id.rv_messages)
        noDataTextView = view.findViewById(R.id.tv_no_data)
        layoutManager = WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            swipeRefreshLayout.setColorSchemeColors(activity?.getColor(R.color.colorIcons)!!)
        }
        composeButton = view.findViewById(R.id.compose_button)
        (mMMSRecyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are switched off just above and their duration is zeroed just below,
        // so updated rows redraw in place. Both casts assume the RecyclerView's animator is a
        // SimpleItemAnimator.
        mMMSRecyclerView!!.layoutManager = layoutManager
        (mMMSRecyclerView?.itemAnimator as SimpleItemAnimator).changeDuration = 0
        mmsDatabase = MMSDatabase.getInstance(requireContext())
        // The adapter starts empty, and getData(0) below fills it from the database before any
        // network result arrives.
        mMMSAdapter = MMSAdapter(ArrayList(), requireContext(), this)
        mMMSRecyclerView!!.adapter = mMMSAdapter
        mMMSRecyclerView!!.addOnScrollListener(recyclerViewOnScrollListener)
        swipeRefreshLayout.setOnRefreshListener(this)
        getData(0)
        // Online, isApiCalled is set and the spinner stays up, so an empty local page does not
        // show the no-data text while the server list is still loading.
        if (Utility.checkInternetConnection(activity)) {
            isApiCalled = true
            swipeRefreshLayout.isRefreshing = true
            ConversationListRequest.getInstance()
                .getConversationList(context, compositeDisposable)
            noDataTextView?.visibility = View.GONE
            // The full message sync starts here; its worker then queues its own further pages.
            androidx.work.WorkManager.getInstance(requireContext()).enqueueUniqueWork("mmshistory", androidx.work.ExistingWorkPolicy.KEEP, androidx.work.OneTimeWorkRequest.from(com.torteren.app.mms.workmanagers.MMSMessagesWorker::class.java))
        }
        composeButton?.setOnClickListener {
            val intent = Intent(activity, MMSHistoryOrCreateActivity::class.java)
            intent.putExtra(COMPOSE_FROM, 1)
            startActivity(intent)
        }

        return view
    }

    // Closes any swiped-open rows and loads the next page once the list end is reached.
    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The empty branch does nothing when the adapter reports zero open items.
                // Otherwise every layout still in the Open state is closed, and only then is
                // paging checked.
                if (mMMSAdapter != null && mMMSAdapter?.getOpenItems() != null
                    && mMMSAdapter?.getOpenItems()?.size == 0) {
                } else {
                    val openLayouts = mMMSAdapter?.getOpenLayouts()
                    for (openLayout in openLayouts!!) {
                        if(openLayout.openStatus == SwipeLayout.Status.Open) {
                            openLayout.close(true, true)
                        }
                    }
                }
                // No new page is requested while one is loading or while search results are shown.
                if (mMMSAdapter?.isLoading()!! || isSearch) return
                // Example: with 20 rows, row 19 fully visible and a downward scroll (dy > 0),
                // getData is called with offset 20.
                if (layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.itemCount - 1 && dy > 0) {
                    getData(mMMSAdapter?.itemCount!!)
                }
            }
        }

    override fun onStart() {
        super.onStart()
        isFragmentActive = true
    }

    override fun onResume() {
        super.onResume()
        // Only a visible fragment clears the SMS notification. A failure in System.gc is reported
        // through ErrorLogger when a context exists.
        if (isVisible) {
            NotificationHelper.removeNotification(
                requireContext(),
                Constants.SMS_NOTIFICATION_ID
            )
            try {
                System.gc()
            } catch (eo:Exception) {
                if(context != null)
                    ErrorLogger.reportCaughtException(eo)
            }
        }

        // A stored contact_update flag asks for one server refresh. It is reset before the
        // request, so the next resume does not repeat the request.
        val updateContact = SharedPreferenceData.getBooleanPreference(
            "contact_update",
            false
        )

        if (updateContact) {
            isApiCalled = true
            swipeRefreshLayout.isRefreshing = true
            SharedPreferenceData.putInSharedPreference("contact_update", false)
            ConversationListRequest.getInstance()
                .getConversationList(context, compositeDisposable)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * isFragmentActive is static, so it is cleared here, and getMmsList then no longer turns on
     * the spinner. Unregistering stops EventBus from delivering events to this destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearSearchDisposable()
        VolleyRequest.getInstance(context).cancelAllRequest()
        compositeDisposable?.clear()
        isFragmentActive = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * A pull first collapses any open search. Offline, it stops the spinner and only reloads page
     * one from the database. Online, the spinner keeps running until a completed-request event
     * turns it off.
     */
    override fun onRefresh() {
        searchItem?.collapseActionView()
        if (Utility.checkInternetConnection(activity)) {
            isApiCalled = true
            ConversationListRequest.getInstance()
                .getConversationList(context, compositeDisposable)
        } else {
            swipeRefreshLayout.isRefreshing = false
            getData(0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // After clear the menu is empty, so the size check passes every time. While visible, the
        // old search subscription is dropped and a new search box is built.
        menu.clear()
        if (isVisible) {
            if (menu.size() == 0) {
                clearSearchDisposable()
                inflater.inflate(R.menu.menu_mms, menu)
                searchItem = menu.findItem(R.id.action_search)
                setUpSearchView(searchItem!!)
            }
        }
    }

    /**
     * A contact change reloads page one. A completed request ends delete mode and stops the
     * spinner. Offline, it also dismisses the progress dialog and redraws. A still-empty list is
     * reloaded only when this event has not already reloaded it.
     */
    fun onEvent(contactUpdateEvent: ContactModified?) {
        if (contactUpdateEvent != null && contactUpdateEvent.isContactModified) {
            getData(0)
        }
        if (contactUpdateEvent != null && contactUpdateEvent.isApiRequestCompleted) {
            isDeletingConversation = false
            swipeRefreshLayout.isRefreshing = false
            if (!Utility.isConnectedToInternet()) {
                dissmissProgressDialog()
                mMMSAdapter?.notifyDataSetChanged()
            }
            if (mMMSAdapter != null && mMMSAdapter?.itemCount == 0 && !contactUpdateEvent.isContactModified) {
                getData(0)
            }
        }
    }

    /**
     * Rows are removed by the position carried in the event, not by id, so that position must
     * still match the adapter. closeItem runs first so the swipe state is cleared before the row
     * goes.
     */
    fun onEvent(deleteConversatonEvent: ConversationDeleteEvent) {
        if (deleteConversatonEvent.success) {
            mMMSAdapter?.closeItem(deleteConversatonEvent.position)
            mMMSAdapter?.items?.removeAt(deleteConversatonEvent.position)
            mMMSAdapter?.notifyItemRemoved(deleteConversatonEvent.position)
        }
    }

    private fun clearSearchDisposable() {
        if (disposable != null) {
            if (disposable != null) disposable!!.dispose()
            disposable = null
        }
    }

    /**
     * The text is wrapped in % on both sides for a contains match, for example "ann" becomes
     * "%ann%". Observable.just runs the DAO query when this method is called, which inside the
     * switchMap below is on the io scheduler.
     */
    private fun getObservableSearch(text: String): Observable<List<Items>> =
        Observable.just(
            MMSDatabase.getInstance(requireContext()).itemDao()
                .getSearchedItemsList("%" + text + "%", SharedPreferenceData.getExistingExtensionId())
        )

    /**
     * Each access builds a new observer. setUpSearchView subscribes one per search box it builds.
     */
    private val observerSearch: Observer<List<Items>>
        get() = object : Observer<List<Items>> {
            override fun onSubscribe(value: Disposable) {
                disposable = value
            }

            // Results replace the list. The adapter is cleared, then filled through update, or
            // just redrawn when nothing matched. The no-data text follows whether any rows remain.
            override fun onNext(items: List<Items>) {
                mMMSAdapter?.items?.clear()
                if (items.isNotEmpty()) {
                    mMMSAdapter?.update(ArrayList(items))
                } else {
                    mMMSAdapter?.notifyDataSetChanged()
                }
                if (mMMSAdapter?.items != null && mMMSAdapter?.items!!.isNotEmpty()) {
                    noDataTextView?.visibility = View.GONE
                } else {
                    noDataTextView?.visibility = View.VISIBLE
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {
                Log.d("searcchiiiing", "onComplete......")
            }
        }

    /**
     * Loads one page of PAGE_SIZE rows starting at offset totalItemCount for the current extension
     * and delivers it on the main thread. Offset 0 replaces the list, and any other offset appends
     * to it.
     */
    private fun getData(totalItemCount: Int) {
        compositeDisposable!!.add(
            MMSDatabase.getInstance(requireContext())
                .itemDao().getItemListNew(
                    totalItemCount.toLong(), PAGE_SIZE,
                    SharedPreferenceData.getExistingExtensionId()
                ).subscribeOn(
                    Schedulers.io()
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    { items: List<Items>? ->
                        dissmissProgressDialog()
                        // After a delete, an empty first page means the last conversation is gone.
                        // The list is wiped here because the append path below skips empty pages.
                        if (isDeletingConversation && totalItemCount == 0 && items != null && items.isEmpty()) {
                            mMMSAdapter?.items?.clear()
                            mMMSAdapter?.notifyDataSetChanged()
                            isDeletingConversation = false
                        }
                        // While a server request is pending, the completion event is left to stop
                        // the spinner.
                        if (!isApiCalled) {
                            swipeRefreshLayout.isRefreshing = false
                        }
                        // Page 0 clears the old rows before adding, so a reload does not duplicate
                        // them. An empty page leaves the list unchanged.
                        if (items?.size!! > 0) {
                            if (totalItemCount == 0) {
                                mMMSAdapter?.items?.clear()
                            }
                            mMMSAdapter?.addItems(items as ArrayList<Items>)
                        }
                        if (mMMSAdapter?.items != null && mMMSAdapter?.items!!.isNotEmpty()) {
                            noDataTextView?.visibility = View.GONE
                            // An empty later page with rows already shown marks the end of local
                            // data. For example, offset 40 returning nothing starts
                            // ConversationCountTask, which checks whether every stored
                            // conversation is loaded.
                            if (items.isEmpty() && totalItemCount > 0 && !isApiCalled) {
                                ConversationCountTask(this).execute("")
                            }
                        } else {
                            // Offline or with no pending request, an empty list shows the no-data
                            // text. Otherwise the text waits for the server result.
                            if (!isApiCalled)
                                noDataTextView?.visibility = View.VISIBLE
                        }
                    },
                    {
                        // On an error, only the spinner is stopped, and the list keeps its rows.
                        swipeRefreshLayout.isRefreshing = false
                    },
                    {
                        swipeRefreshLayout.isRefreshing = false
                    }
                )
        )
    }

    /**
     * Styles the toolbar search box, then builds the query chain. It applies a 300 ms debounce,
     * drops repeated text, sends empty text back to the paged list, and runs any other query on io
     * through switchMap. Only the newest query's result reaches observerSearch.
     */
    private fun setUpSearchView(searchMenuItem: MenuItem) {
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = searchMenuItem.actionView as SearchView
        if (searchView != null) {
            searchView!!.maxWidth = Int.MAX_VALUE
            searchView!!.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            val txtSearch = searchView!!.findViewById<View>(R.id.search_src_text) as EditText
            txtSearch.setTextColor(resources.getColor(R.color.white))
            txtSearch.setHintTextColor(resources.getColor(R.color.white))
            val displayMetrics = resources.displayMetrics
            // 40 dp in pixels for the left margin of the edit frame, for example 80 px at density
            // 2.
            val marginDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, displayMetrics)
            val searchPlate: View? = searchView!!.findViewById(R.id.search_edit_frame)
            (searchPlate?.layoutParams as ViewGroup.MarginLayoutParams).setMargins(marginDp.toInt(), 0, 0, 0)
            searchView!!.queryHint = resources.getString(R.string.search_messages)
            // Opening search blanks the toolbar title, and closing restores it. Returning false
            // lets SearchView carry out its own close handling.
            searchView!!.setOnSearchClickListener {
                val mToolbarTitle = if(activity is ContactsActivity) (activity as ContactsActivity).mToolBarTitle else null
                mToolbarTitle?.text = ""
            }

            searchView!!.setOnCloseListener {
                val mToolbarTitle = if(activity is ContactsActivity) (activity as ContactsActivity).mToolBarTitle else null
                mToolbarTitle?.text = resources.getString(R.string.message_title)
                false
            }
        }
        RxSearchObservable.fromview(searchView)
            .debounce(300, TimeUnit.MILLISECONDS).distinctUntilChanged()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged()
            .filter {
                // An empty query leaves search mode and reloads the full list.
                if (it.isEmpty()) {
                    isSearch = false
                    mMMSAdapter?.items?.clear()
                    mMMSAdapter?.notifyDataSetChanged()
                    getData(0)
                    return@filter false
                } else {
                    isSearch = true
                    return@filter true
                }
            }
            .observeOn(Schedulers.io())
            .switchMap { query -> getObservableSearch(query) }
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observerSearch)
    }

    private fun getMmsList() {
        // The spinner is shown only when no messaging screen is in front and this fragment is
        // still alive. isApiCalled is set, so getData leaves the spinner and the no-data text
        // alone.
        if (!MMSHistoryOrCreateActivity.isMessagingActivityActive && isFragmentActive) {
            swipeRefreshLayout.isRefreshing = true
        }
        noDataTextView?.visibility = View.GONE
        isApiCalled = true
        ConversationListRequest.getInstance().getConversationList(context, compositeDisposable)
    }

    companion object {
        const val RESULT_CODE_MMS = 700
        const val PAGE_SIZE = 20
        const val COMPOSE_FROM = "compose from"
        @JvmStatic
        var isFragmentActive = false
        /**
         * isApiCalled is static, so its value outlives this instance and is shared with any other
         * MMSFragment's getData. The code above sets it to true before each server request.
         */
        @JvmStatic
        var isApiCalled = false
    }

    override fun startMMSActivity(intent: Intent){
        // Started for a result with RESULT_CODE_MMS, so the result is delivered to this fragment.
        startActivityForResult(intent, RESULT_CODE_MMS)
    }

    /**
     * The position goes to deleteConversationRequest along with the conversation id and extension.
     * onEvent(ConversationDeleteEvent) removes rows by the position it carries.
     */
    private fun showConversationDeleteAlert(conversationId: String, position: Int, extensionId: String?) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        alertDialogBuilder.setTitle(requireContext().getString(R.string.delete_mms_conversation_title))
        alertDialogBuilder.setMessage(requireContext().getString(R.string.delete_mms_conversation))
        alertDialogBuilder.setNegativeButton(requireContext().getString(R.string.cancel)) { dialog, _ ->
            dialog.cancel()
        }
        alertDialogBuilder.setPositiveButton(requireContext().getString(R.string.delete)) { dialog, _ ->
            if (Utility.checkInternetConnection(context)) {
                showProgressDialog(getString(R.string.deleting_conversation),context)
                isDeletingConversation = true
                ConversationListRequest.getInstance().deleteConversationRequest(conversationId,
                    extensionId, position)
            } else {
                Toast.makeText(context, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show()
            }
            dialog.cancel()
        }
        alertDialogBuilder.show()
    }

    /**
     * Each time the fragment becomes visible, it restores the toolbar and title, leaves search
     * mode and reloads page one. All of this is skipped when the fragment is detached.
     */
    override fun onFragmentVisible() {
        if(activity != null) {
            (activity as ContactsActivity?)?.showToolbar()
            (activity as ContactsActivity?)?.invalidateOptionsMenu()
            val mToolbarTitle = (activity as ContactsActivity?)?.mToolBarTitle
            mToolbarTitle?.setText(resources.getString(R.string.message_title))

            isSearch = false
            getData(0)
        }
        super.onFragmentVisible()
    }

    override fun onPopUpClick(mms: Items, position: Int) {
        if (Utility.checkInternetConnection(context)) {
            // The delete uses the conversation id from the row's last message, after a connection
            // check that happens before the dialog opens.
            val conversationId: String  = mms.last_message?.conversation_id!!
            showConversationDeleteAlert(conversationId, position, mms.extensionId)
        } else {
            Toast.makeText(context, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Keeps data from the old extension out of the new one. Search is collapsed and the rows are
     * cleared. The old CompositeDisposable is disposed and replaced because RxJava disposes
     * anything added to a disposed container. Then page one and, when online, a server fetch start
     * for the new extension.
     */
    fun notifyOnExtensionChange() {
        if (mMMSAdapter != null) {
            searchItem?.collapseActionView()
            mMMSAdapter?.items?.clear()
            this.mMMSAdapter?.notifyDataSetChanged()
            compositeDisposable?.dispose()
            compositeDisposable = CompositeDisposable()
            this.getData(0)
            if (Utility.checkInternetConnection(activity)) {
                isApiCalled = true
                swipeRefreshLayout.isRefreshing = true
                ConversationListRequest.getInstance()
                    .getConversationList(context, compositeDisposable)
                noDataTextView?.visibility = View.GONE
            }
        }
    }

}
