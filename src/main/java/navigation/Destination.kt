package navigation

// Where a step of a flow leads.
interface Destination {
    // The cancel offer, the paywall at the end of the cancel survey.
    data object CancelOffer : Destination
}
