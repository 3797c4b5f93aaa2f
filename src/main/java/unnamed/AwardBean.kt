package unnamed

class AwardBean {
    var price: Double = 0.0
}
