package com.syvetor.drama.util

/** Spaces a grid by [rowSpacing] between rows and [columnSpacing] between columns, with nothing outside them. */
class GridSpaceItemDecoration2(spanCount: Int, rowSpacing: Int, columnSpacing: Int) :
    GridSpaceItemDecoration(spanCount, rowSpacing, columnSpacing, 0, 0)
