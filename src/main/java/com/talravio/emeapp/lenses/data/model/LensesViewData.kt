package com.talravio.emeapp.lenses.data.model

import java.util.ArrayList

/**
 * Mutable display state for one lens option: name, specification, prices kept as strings apart
 * from the integer selling price, tags, flags such as isSelected and isBogo, and its list of spec
 * rows.
 */
data class LensesViewData(var lensName: String,
                          var specification: String,
                          var isBogo: Boolean,
                          var brandImage: String,
                          var frameInclPrice: String,
                          var offerOnPrice: String,
                          var lensTag: String,
                          var isSelected: Boolean,
                          var lensId: Int,
                          var sellingPrice: Int,
                          var show_prescription: String,
                          var specsList: ArrayList<SpecsViewData>)
