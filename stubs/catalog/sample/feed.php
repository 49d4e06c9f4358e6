<?xml version="1.0" encoding="utf-8"?>
<Programms>
  <Programm>
    <title>تقويم الحمل</title>
    <img>http://www.appcatalog.example/images/app1.png</img>
    <url>  http://www.appcatalog.example/apps/1  </url>
  </Programm>
  <Programm>
    <title>منبه الدواء</title>
    <img></img>
    <url>http://www.appcatalog.example/apps/2</url>
  </Programm>
</Programms>
