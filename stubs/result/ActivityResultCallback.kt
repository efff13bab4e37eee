package result

// Stands in for the FragmentManager callback that receives an IntentSender result.
interface ActivityResultCallback {
    fun onIntentSenderResult(result: Any?)
}
