// Stands in for the view that receives content committed through the input connection.
package widget

import android.content.Context
import android.view.View

open class ReceiverView(context: Context) : View(context)
