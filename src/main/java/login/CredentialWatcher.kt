package login

import android.text.Editable
import android.text.TextWatcher
import com.callevel.videogen.ui.settings.login.LoginBottomSheetFragment

// Watches the e-mail (field 0) or the password (field 1) of the login sheet; either change
// re-checks whether the sheet can be submitted.
class CredentialWatcher(private val fragment: LoginBottomSheetFragment, private val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        LoginBottomSheetFragment.updateSubmitState(fragment)
    }
}
