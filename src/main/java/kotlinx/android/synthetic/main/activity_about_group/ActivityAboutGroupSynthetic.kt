package kotlinx.android.synthetic.main.activity_about_group

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.torteren.app.R

// Written by hand in the form the Kotlin Android Extensions plugin generated for layout
// activity_about_group: one extension property per view the activity reads. The layout's toolbar
// carries the id toolbarView (the name its data-binding class uses); toolbar_view looks it up.

inline val Activity.rvParticipates: RecyclerView
    get() = findViewById(R.id.rvParticipates)

inline val Activity.toolbar_view: Toolbar
    get() = findViewById(R.id.toolbarView)
