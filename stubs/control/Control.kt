// Stands in for camera control marker interfaces.
package control

interface ControlHandle
interface ControlCallbacks
