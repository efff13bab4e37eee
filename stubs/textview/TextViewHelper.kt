package textview

import android.widget.TextView

// Stands in for a library helper bound to one TextView; none of its members is called.
class TextViewHelper(@JvmField val view: TextView?)
