package com.syvetor.basis.base.activity

/** An activity that hosts a page which loads its content itself. */
abstract class BaseLoadingActivity : BaseActivity()
