/*
 * Debug-menu screen: a LocalizedActivity showing the activity_redist_debug layout.
 */
package com.zenrolio.foundation.android.debug

import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.R

class DebugMenuActivity : LocalizedActivity(R.layout.activity_redist_debug)
