// Stand-in for Mojang libraries.
package com.mojang.blaze3d.shaders;

// A uniform the shader's program declares; setting it would upload to the GPU, which the stand-in has not.
public class Uniform extends AbstractUniform {}
