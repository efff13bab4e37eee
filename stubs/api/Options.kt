// Stands in for the Play services Api.ApiOptions marker interface that DefaultAuthOptions implements.
package api

interface Options
