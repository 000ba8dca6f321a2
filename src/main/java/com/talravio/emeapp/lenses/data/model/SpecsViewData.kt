package com.talravio.emeapp.lenses.data.model

/**
 * One spec row: its integer type and view type, title and text, flags, mutable selection, and
 * optional info data defaulting to null.
 */
data class SpecsViewData(val specType: Int,
                         val viewType: Int,
                         val specTextTitle: String,
                         val specText: String,
                         val hasSpec: Boolean,
                         val isFixedCard: Boolean,
                         var isSelected: Boolean,
                         var infoData: InfoData? = null)
