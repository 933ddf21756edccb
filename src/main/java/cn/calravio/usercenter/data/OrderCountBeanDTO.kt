/*
 * Wraps an optional OrderCountBean; as a plain class, it gets no generated equals or copy.
 */
package cn.calravio.usercenter.data

class OrderCountBeanDTO(
    val count: OrderCountBean? = null,
)
