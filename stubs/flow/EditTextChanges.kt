// Stand-in for a library flow of an EditText's text changes: the EditText watched.
package flow

import android.widget.EditText

class EditTextChanges(@JvmField val editText: EditText)
