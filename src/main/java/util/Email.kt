package util

import android.content.Context

/** Opens an email app with a message to the app's support address (see [AppUtils.sendEmail]). */
fun sendEmail(context: Context, appEmail: String, subject: String, text: String) =
    AppUtils.sendEmail(context, appEmail, subject, text)
