package com.syvetor.basis.componentprovider.main

/** Base of the main business services. */
abstract class SensorMainBusinessService : IMainBusinessService
