package viewmodels

/**
 * What a view model component is, as the object graph's view model factory sees it: the per-view
 * model scope that builds the view models ([app.main.ViewModelComponent]).
 */
interface ViewModelComponentContract
