package com.elletra.sxll.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * description: 全局的Glide配置
 */

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
