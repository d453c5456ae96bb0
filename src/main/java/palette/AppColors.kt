package palette

/**
 * The colours of the app's own components ([color.AppColors]), under the name these screens import.
 */
typealias AppColors = color.AppColors
