package app.result

object PlayerConfigurator : (F0.p_2) -> Unit {

    override fun invoke(builder: F0.p_2) {
        z0.l_2.i(!builder.u)
        builder.s = true
    }

}
