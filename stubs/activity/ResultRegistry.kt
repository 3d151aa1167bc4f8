// The activity library's result registry under the name the Compose launcher uses: the activity's own registry.
package activity

typealias ResultRegistry = app.activity.ActivityResults
