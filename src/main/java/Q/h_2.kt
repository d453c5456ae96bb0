package Q

/** material ripple's RippleAlpha under its short name; h_2(dragged, focused, hovered, pressed). */
typealias h_2 = androidx.compose.material.ripple.RippleAlpha
