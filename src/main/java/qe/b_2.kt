package qe

/** RxJava 3's Disposable under its short name, as the decompiled code names it. */
typealias b_2 = io.reactivex.rxjava3.disposables.Disposable
