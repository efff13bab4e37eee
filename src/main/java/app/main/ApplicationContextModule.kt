/*
 * Hands back the one context it was built with, unchanged.
 */
package app.main

import android.content.Context

public class ApplicationContextModule(private val applicationContext: Context) {
  public fun provideContext(): Context = applicationContext
}
