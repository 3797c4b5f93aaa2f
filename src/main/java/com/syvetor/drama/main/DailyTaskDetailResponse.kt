package com.syvetor.drama.main

/** The user's daily task details. */
class DailyTaskDetailResponse
