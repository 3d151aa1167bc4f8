// Stands in for the session-replay SDK's handler settings.
package handlers

class HandlerConfig
