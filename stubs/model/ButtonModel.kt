// Stands in for in-app messaging's action model: a link and its optional button.
package model

data class ButtonModel(val actionUrl: String?, val button: Button?)
