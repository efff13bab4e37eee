/*
 * Reacts to the question view model's page events. An answer update refreshes the title and
 * submits the new answer list. A go-next event moves to the following survey page, or to the
 * cancel offer after the last page. Other events are ignored.
 */
package survey

import navigation.Destination

internal suspend fun SurveyPagesFragment.collectSurveyPages() {
    questionViewModel.pageEvents.collect {
        when (it) {
            is AnswerUpdate -> {
                binding.title.setText(questionViewModel.page.question.questionStringResId)
                adapter.submitList(it.answers)
            }
            is GoNext -> {
                // Pages are matched by id, because the last page has no next index.
                if (pagerViewModel.pages.last().id == questionViewModel.page.id) {
                    navigateTo(Destination.CancelOffer)
                } else {
                    // The page was picked from this same list in onViewCreated, so with 3 pages
                    // and index 1 the next id is that of page 2.
                    val idx = pagerViewModel.pages.indexOf(questionViewModel.page)
                    val nextPage = pagerViewModel.pages[idx + 1]
                    navigateTo(
                        Next(nextPage.id)
                    )
                }
            }
            else -> {
                //do-nothing
            }
        }
    }
}
