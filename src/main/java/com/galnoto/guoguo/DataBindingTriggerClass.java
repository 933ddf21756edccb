package com.galnoto.guoguo;

import androidx.databinding.BindingBuildInfo;

/**
 * 这个类的作用是用于强制触发DataBinding注解处理器，让它生成一些基础配置类（比如 DataBindingComponent），
 * 确保项目中的 DataBinding 功能能正常使用
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
