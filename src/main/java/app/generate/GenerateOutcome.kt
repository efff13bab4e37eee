package app.generate

// What a generation request ends in: a started job, a paywall to open, or a moderation refusal.
sealed interface GenerateOutcome
