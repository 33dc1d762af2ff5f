package com.landeza.admodule.taskqueue;

// 一个占位类
class PlaceholderC {

}
