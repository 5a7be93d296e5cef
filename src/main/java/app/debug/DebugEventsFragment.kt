/*
 * Lists the debug logger's recorded events as plain text rows, with two checkboxes deciding
 * whether ad events and redistribution events are included. The list is built once when the view
 * is created, and populateEvents rebuilds the adapter with new flags. Each checkbox listener
 * receives this fragment and the other checkbox.
 */
package app.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.fragment.app.ListFragment
import analytics.AdEvent
import analytics.RedistributionEvent
import app.calculator4.CheckedChangeHandler
import com.zenrolio.foundation.android.R
import logging.DebugLogger

class DebugEventsFragment : ListFragment() {

    private val events = DebugLogger.events

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_redist_debug_menu_events, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` makes a layout that lacks either checkbox fail here with an exception.
        val adsCheckBox = view.findViewById<CheckBox>(R.id.show_all_ads_events)!!
        val redistCheckBox = view.findViewById<CheckBox>(R.id.show_all_redist_events)!!

        adsCheckBox.setOnCheckedChangeListener(RestartCheckListener(this, redistCheckBox))
        redistCheckBox.setOnCheckedChangeListener(CheckedChangeHandler(1, this, adsCheckBox))

        populateEvents(adsCheckBox.isChecked, redistCheckBox.isChecked)
    }

    /**
     * A false flag drops every event of that type, and events of other types always stay. Each row
     * is the event name, followed by its parameters in list form when there are any. For example,
     * an event with parameters a and b shows as "Name [a, b]", and one with no parameters shows
     * just its name.
     */
    fun populateEvents(shouldShowFullAdEvents: Boolean, shouldShowFullRedistEvents: Boolean) {
        setListAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                events.filterNot { !shouldShowFullAdEvents && it is AdEvent }
                    .filterNot { !shouldShowFullRedistEvents && it is RedistributionEvent }
                    .map { it.name + if (it.parameters.isNotEmpty()) " ${listOf(*it.parameters)}" else "" }
            )
        )
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
