package Y1

/** lifecycle's CreationExtras under its short name. */
typealias a_2 = androidx.lifecycle.viewmodel.CreationExtras
