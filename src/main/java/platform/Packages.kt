package platform

import android.content.Context
import android.content.pm.PackageInfo

/** This app's package info (see [PackageHelper.getPackageInfo]). */
fun getPackageInfo(context: Context): PackageInfo = PackageHelper.getPackageInfo(context)

/** Whether the app with the given package name is installed (see [PackageHelper.isAppInstalled]). */
fun isAppInstalled(context: Context, packageName: String): Boolean = PackageHelper.isAppInstalled(context, packageName)
