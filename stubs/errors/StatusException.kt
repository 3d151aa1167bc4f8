// Stands in for the auth SDK's exception with an error code.
package errors

class StatusException(val errorCode: String, message: String) : Exception(message)
