package app.functions

/** Navigation's view-model store provider (type only). */
interface NavViewModelStoreProvider
