/*
 * Holds the daily and total credit counts that UserCreditAdapter reads and writes.
 */
package app.api.model

data class UserCredit(val dailyCredit: Int, val total: Int)
