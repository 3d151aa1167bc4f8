package com.omega.graya

import app.activity.BaseActivity

class MainActivity : BaseActivity()
