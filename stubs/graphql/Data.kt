// Stands in for Apollo Kotlin's Operation.Data as the API files name it: the data of a query or of a mutation.
package graphql

interface Data : com.apollographql.apollo.api.Query.Data, com.apollographql.apollo.api.Mutation.Data
